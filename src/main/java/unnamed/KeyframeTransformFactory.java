/*
 * Holds a list of KeyframeValue keyframes and, when asked, builds a ShapeAnimation over that same
 * keyframe list.
 */
package unnamed;

import java.util.List;

public final class KeyframeTransformFactory extends AnimatableValueBase<KeyframeValue, KeyframeValue> {
   public KeyframeTransformFactory(final List<KeyframeEntry<KeyframeValue>> keyframes) {
      super(keyframes);
   }

    @Override
    public final AnimationBase<KeyframeValue, KeyframeValue> createAnimation() {
      return new ShapeAnimation(this.keyframes);
   }
}
