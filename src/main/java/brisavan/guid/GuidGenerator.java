/*
 * Builds random 26-character identifiers from letters and digits, drawing on one static generator
 * seeded with the clock.
 */
package brisavan.guid;

import java.util.Random;

public class GuidGenerator {

    static Random random = new Random(System.currentTimeMillis());

    public final static String generateGuid() {
        StringBuffer guid = new StringBuffer(26);

        int current = 0;
        for (int i = 0; i < 26; i++) {
            // Values 0 to 25 map to 'A' to 'Z', 26 to 51 to 'a' to 'z' and 52 to 61 to a digit;
            // for example 30 gives 'e' and 55 appends "3".
            current = random.nextInt(62);
            if (current <= 25) {
                guid.append((char)('A' + current));
            } else if (current <= 51) {
                guid.append((char)('a' + current - 26));
            } else {
                guid.append(current - 52);
            }
        }

        return guid.toString();
    }

    public static void main(String[] args) {

        for (int i = 0; i < 100; i++) {
            System.out.println(GuidGenerator.generateGuid());
        }

    }

}
