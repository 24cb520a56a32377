/*
 * Gson under the second name the code uses: JsonConverter.
 */
package unnamed;

public class JsonParser extends JsonConverter {
}
