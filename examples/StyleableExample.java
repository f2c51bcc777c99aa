/*
 * Simulates a styled-attribute lookup: declared values keyed by attr id are copied into slots in
 * R.styleable.LatinKey order, then read back through the LatinKey_* index constants and printed.
 */
import com.solrefen.installation.R;
import java.util.Map;

/** Reads a key's attributes through R.styleable.LatinKey, as obtainStyledAttributes lays them out. */
public class StyleableExample {
    public static void main(String[] args) {
        // Attribute values a key declares, keyed by their R.attr ids.
        Map<Integer, String> declared = Map.of(
                R.attr.keyHintText, "@", R.attr.keyPreviewText, "a", R.attr.isSpacer, "false");
        // Collected in the styleable's order: slot i holds the value of attr LatinKey[i].
        String[] styled = new String[R.styleable.LatinKey.length];
        for (int i = 0; i < styled.length; i++) {
            // An attr that the key doesn't declare gets null from the map, so its slot stays null
            // and prints as "null".
            styled[i] = declared.get(R.styleable.LatinKey[i]);
        }
        // The printed values are right only if each LatinKey_ index points at the slot holding its
        // own attr, which RTest checks.
        System.out.println("keyHintText = " + styled[R.styleable.LatinKey_keyHintText]);
        System.out.println("keyPreviewText = " + styled[R.styleable.LatinKey_keyPreviewText]);
        System.out.println("isSpacer = " + styled[R.styleable.LatinKey_isSpacer]);
        System.out.printf("R.layout.main_window = 0x%08x%n", R.layout.main_window);
    }
}
