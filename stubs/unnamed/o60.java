/*
 * Stand-in for the ad SDK's native ad under its obfuscated name: body, call to action, headline, icon, media. No native ad is ever loaded here.
 */
package unnamed;

public interface o60 {
    String a();

    String b();

    String c();

    Object d();

    v20 e();
}
