/*
 * Static helpers that find the nearest of several delimiters, find text that lies outside
 * delimited sections or outside quotes, and replace text inside a StringBuffer. Quote detection
 * builds in layers: nonEscapedIndexOf finds a quote with no backslash before it, isInsideQuotes
 * pairs such quotes from left to right, and nonInsideQuotesIndexOf skips any delimiter hit that
 * falls inside a pair.
 */
package brisavan.util;

public class StringUtils
{
    /**
     * Space, newline and tab only; a carriage return is not treated as whitespace here.
     */
    public static final String[] WHITESPACE_DELIMITERS = { " ", "\n", "\t" };

    public static int indexOf(String s, String[] delimiters, int startIndex)
    {
        // Integer.MAX_VALUE means none found while the minimum is taken over all delimiters, and
        // it becomes -1 at the end; for "a b<tab>c" from 0, the space gives 1 and the tab gives 3,
        // so the result is 1.
        int index = Integer.MAX_VALUE;

        for (int d = 0; d < delimiters.length; d++)
        {
            int i = s.indexOf(delimiters[d], startIndex);

            if (i > -1 && i < index)
                index = i;
        }

        if (index == Integer.MAX_VALUE)
            return -1;
        else
            return index;
    }

    /**
     * First index of s that lies outside every excluded section. Each row of exclusionDelimeters
     * is a {begin, end} pair; a section opens at a begin delimiter met outside any section and
     * closes after the next end delimiter, or runs to the end of src when unclosed.
     */
    public static int exclusiveIndexOf(String src, String s, String[][] exclusionDelimeters)
    {
        // Walks src one index at a time and jumps over whole sections; with s "=" and the single
        // row {"'", "'"}, src "x 'a=b' a=c" opens a section at 2, closes it at 6, resumes at 7 and
        // returns 9.
        int srcLength = src.length();

        for (int i = 0; i < srcLength; )
        {
            int d = 0;

            // Begin delimiters are tested before s and in row order, so the first matching row
            // wins, and an s that starts a section is never reported at that index.
            while (d < exclusionDelimeters.length && !src.startsWith(exclusionDelimeters[d][0], i))
                d++;

            if (d < exclusionDelimeters.length)
            {
                // The end search starts after the begin delimiter, so a row whose begin and end
                // are the same quote does not close on its own opening character.
                int end = src.indexOf(exclusionDelimeters[d][1], i + exclusionDelimeters[d][0].length());

                if (end == -1)
                    return -1;

                i = end + exclusionDelimeters[d][1].length();
            }
            else if (src.startsWith(s, i))
                return i;
            else
                i++;
        }

        return -1;
    }

    public static int caseInsensitiveExclusiveIndexOf(String src, String s, String[][] exclusionDelimeters)
    {
        // Only src and s are upper-cased; the exclusion delimiters are matched exactly as given,
        // so any letters in them must already be upper-case.
        String uSrc = src.toUpperCase();

        String uS = s.toUpperCase();

        return exclusiveIndexOf(uSrc, uS, exclusionDelimeters);
    }

    public static int lastIndexOf(String s, String[] delimiters, int startIndex)
    {
        // Keeps the largest hit at or before startIndex across all delimiters, and -1 when no
        // delimiter occurs.
        int index = -1;

        for (int d = 0; d < delimiters.length; d++)
        {
            int i = s.lastIndexOf(delimiters[d], startIndex);

            if (i > -1 && i > index)
                index = i;
        }

        return index;
    }

    public static int lastIndexOfZeroBounded(String s, String[] delimiters, int startIndex)
    {
        int index = lastIndexOf(s, delimiters, startIndex);

        // A miss becomes 0, which a caller cannot tell apart from a delimiter at index 0.
        if (index < 0)
            return 0;

        return index;
    }

    public static int lastIndexOfWhitespace(String s, int startIndex)
    {
        return lastIndexOf(s, WHITESPACE_DELIMITERS, startIndex);
    }

    public static int lastIndexOfWhitespaceZeroBounded(String s, int startIndex)
    {
        return lastIndexOfZeroBounded(s, WHITESPACE_DELIMITERS, startIndex);
    }

    public static boolean replaceString(StringBuffer buffer, String toReplace, String replaceWith)
    {
        // Replaces only the first occurrence and reports whether one was found.
        int i = buffer.indexOf(toReplace);

        if (i == -1)
            return false;

        buffer.replace(i, i + toReplace.length(), replaceWith);
        return true;
    }

    public static int nonEscapedIndexOf(String s, int from, char ch)
    {
        while (from >= 0)
        {
            from = s.indexOf(ch, from);

            // A hit at index 0 has nothing before it, and -1 passes straight through as not found.
            // Only the one preceding character is checked: in a, backslash, quote, b, quote, a
            // search from 0 finds 2, sees the backslash at 1, resumes at 3 and returns 4.
            if (from <= 0 || s.charAt(from - 1) != '\\')
                return from;

            // escaped occurrence, continue searching after it
            from++;
        }

        return -1;
    }

    public static int nonInsideQuotesIndexOf(String s, String delimiter, int from)
    {
        // Every hit is tested with isInsideQuotes, which rescans s from the start, and a quoted
        // hit resumes the search one character later; the update keeps -1 so the loop ends once
        // indexOf finds nothing.
        for (; from >= 0; from = from == -1 ? -1 : (from + 1))
        {
            from = s.indexOf(delimiter, from);

            if (from >= 0)
            {
                if (!isInsideQuotes(s, from))
                    return from;
            }
        }

        return -1;
    }

    public static boolean isInsideQuotes(String s, int indexInQuestion)
    {
        int start = 0;
        int lastStart = 0;
        int doubleQuote = 0;
        int singleQuote = 0;

        // Takes whichever unescaped quote comes first as an opener, finds the next unescaped quote
        // of the same kind as its closer and skips the pair, ignoring quotes of the other kind
        // inside it. For a"b'c"d, index 3 lies between the double quotes at 1 and 5, so the result
        // is true. An opener with no closer ends the scan with false.
        while (start >= 0)
        {
            doubleQuote = nonEscapedIndexOf(s, start, '"');
            singleQuote = nonEscapedIndexOf(s, start, '\'');

            if (doubleQuote == -1 && singleQuote == -1)
                return false;

            if (doubleQuote == -1)
            {
                start = nonEscapedIndexOf(s, singleQuote + 1, '\'');

                if (start != -1 && isBetween(singleQuote, start, indexInQuestion))
                    return true;

                // Resume just past the closing quote; -1 is kept so the while loop stops.
                start = start == -1 ? -1 : (start + 1);
            }
            else if (singleQuote == -1)
            {
                start = nonEscapedIndexOf(s, doubleQuote + 1, '"');

                if (start != -1 && isBetween(doubleQuote, start, indexInQuestion))
                    return true;

                start = start == -1 ? -1 : (start + 1);
            }
            else
            {
                if (singleQuote < doubleQuote)
                {
                    start = nonEscapedIndexOf(s, singleQuote + 1, '\'');

                    if (start != -1 && isBetween(singleQuote, start, indexInQuestion))
                        return true;

                    start = start == -1 ? -1 : (start + 1);
                }
                else
                {
                    start = nonEscapedIndexOf(s, doubleQuote + 1, '"');

                    if (start != -1 && isBetween(doubleQuote, start, indexInQuestion))
                        return true;

                    start = start == -1 ? -1 : (start + 1);
                }
            }
        }

        return false;
    }

    /**
     * Bounds are strict, so the quote characters themselves count as outside; a start after end
     * collapses the range to empty.
     */
    private static boolean isBetween(int start, int end, int position)
    {
        if (start > end)
            end = start;

        if (position > start && position < end)
            return true;

        return false;
    }

    public static StringBuffer replace(StringBuffer b, String replace, String replaceWith)
    {
        int replaceLength = replace.length();

        for (int i = 0; i >= 0; )
        {
            i = b.indexOf(replace, i);

            if (i != -1)
            {
                b.delete(i, i + replaceLength);
                b.insert(i, replaceWith);
                // Resuming after the inserted text keeps a replaceWith that contains replace from
                // matching again: "a" to "aa" in "ab" gives "aab", and the next search from 2
                // finds nothing.
                i += replaceWith.length();
            }
        }

        return b;
    }

    public static StringBuffer replace(StringBuffer b, char toReplace, char replaceWith)
    {
        int length = b.length();

        for (int i = 0; i < length; i++)
        {
            if (b.charAt(i) == toReplace)
                b.setCharAt(i, replaceWith);
        }

        return b;
    }

    public static void main(String[] args)
    {
        testInQuotes("asdfasfasdf\"dasfas\"");
        testInQuotes("asdfasfasdf'dasfas'");
        testInQuotes("a\"s'd'fa's\"fasdf'dasfas'");
        testInQuotes("a\"s'd'fa's\"fasdf\"dasfas\"");
        testInQuotes("a's\"d\"fa\"s'fasdf\"dasfas\"");
        testInQuotes("a's\"d\"fa\"s'fasdf\"dasfas\"'");

        testInQuotes("ResultSet rs = connection.createStatement().executeQuery(\"select * from sales--\");--/*asdfasdf*/String s = \"/**/\"");
    }

    private static void testInQuotes(String s)
    {
        System.out.println(s);

        for (int i = 0, length = s.length(); i < length; i++)
        {
            if (isInsideQuotes(s, i))
                System.out.print('t');
            else
                System.out.print('f');
        }

        System.out.println();
        System.out.println();
    }
}
