/*
 * Scores how alike two strings are as one minus their Levenshtein edit distance divided by the
 * longer length. Equal strings score 1.0, and strings whose distance equals that length score 0.0.
 */
package app.scan.match;

public class TextSimilarity {


    public static int levenshteinDistance(String s, String t) {
        int n = s.length();
        int m = t.length();

        if (n == 0) return m;
        if (m == 0) return n;

        // d[i][j] holds the edit distance between the first i chars of s and the first j chars of
        // t, so memory grows with the product of the lengths.
        int[][] d = new int[n + 1][m + 1];

        for (int i = 0; i <= n; i++) {
            d[i][0] = i;
        }
        for (int j = 0; j <= m; j++) {
            d[0][j] = j;
        }

        for (int i = 1; i <= n; i++) {
            char s_i = s.charAt(i - 1);
            for (int j = 1; j <= m; j++) {
                char t_j = t.charAt(j - 1);
                int cost = (s_i == t_j) ? 0 : 1;
                d[i][j] = minOfThree(d[i - 1][j] + 1, d[i][j - 1] + 1, d[i - 1][j - 1] + cost);
            }
        }
        return d[n][m];
    }

    public static int minOfThree(int a, int b, int c) {
        int min = a;
        if (b < min) min = b;
        if (c < min) min = c;
        return min;
    }

    /**
     * Example: "kitten" and "sitting" differ by 3 edits with a longer length of 7, scoring about
     * 0.571. Both callers in this package skip empty text before calling.
     */
    public static double similarity(String s, String t) {
        int distance = levenshteinDistance(s, t);
        int maxLen = Math.max(s.length(), t.length());
        return 1.0 - (double) distance / maxLen;
    }
}
