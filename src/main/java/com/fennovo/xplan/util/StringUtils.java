/*
 * One join helper over a list of strings.
 */
package com.fennovo.xplan.util;

import java.util.List;

public class StringUtils {

    /**
     * Joins the items with the separator, e.g. ["1", "2"] and "," give "1,2".
     */
    public static String join(List<String> list, String separator) {
        StringBuilder builder = new StringBuilder();
        for (String item : list) {
            // Tests the builder, not the index, so an empty first item adds no separator: ["",
            // "a"] with "," gives "a".
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(item);
        }
        return builder.toString();
    }
}
