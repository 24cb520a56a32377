/*
 * Runs script handlers against one frame: every primary handler in ascending key order, then every
 * secondary handler, each receiving the same wrapped frame.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.TreeMap;

public final class FunctionRegistry
{
	public final TreeMap<Integer, ScriptHandler> primaryHandlers = new TreeMap<>();
	public final TreeMap<Integer, ScriptHandler> secondaryHandlers = new TreeMap<>();

	public final void applyHandlers(ScriptRuntime runtime, ScriptFrame frame) {
		FrameValue argument = new FrameValue(frame);
		Iterator keys = this.primaryHandlers.keySet().iterator();

		Object key;
		while (keys.hasNext()) {
			key = keys.next();
			// A fresh snapshot is taken before each primary handler, so a rollback undoes only
			// that handler's scope changes.
			ScopeState saved = (ScopeState)((ScopeState)frame.scope).clone();
			int result = evaluateHandler(runtime, this.primaryHandlers.get((Integer)key), argument);
			// results 2 and -1 put the saved scope back
			if (result == 2 || result == -1) {
				frame.scope = saved;
			}
		}

		keys = secondaryHandlers.keySet().iterator();

		while (keys.hasNext()) {
			key = keys.next();
			// Secondary results are ignored and no scope is restored here.
			evaluateHandler(runtime, secondaryHandlers.get((Integer)key), argument);
		}
	}

	/**
	 * A non-numeric return maps to -1; for example, a handler returning a string yields -1 and so
	 * triggers a rollback in applyHandlers.
	 */
	public static int evaluateHandler(ScriptRuntime runtime, ScriptHandler handler, ScriptValue argument) {
		int result;
		ScriptValue value = handler.invoke(runtime, Collections.singletonList(argument));
		if (value instanceof NumericValue) {
			result = NumberConversions.toInt(value.numberValue());
		} else {
			result = -1;
		}
		return result;
	}
}
