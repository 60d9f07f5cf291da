/*
 * Stand-in for the HBase toolkit (sunyu.toolkit.hbase), which is not published; no HBase runs
 * here. It keeps the rows in memory per "table#family", sorted by row key, and answers the
 * toolkit's SQL over HBase:
 *   select * | col,col | count(*) from table#family where startRowKey = '..' and stopRowKey = '..'
 *   [and|or conditions (col op value, in parentheses too)] [order by rowKey asc|desc] [limit n]
 * Scan rules as in HBase: start inclusive, stop exclusive, desc scans downward from start,
 * equal start and stop read that one row. A row lacking a condition's column is left out unless
 * the column is named in select's second argument. Rows to start with are read from the JSON file
 * named by the system property hbase.stub.data: {"table#family": {"rowKey": {"col": "value"}}}.
 */
package sunyu.toolkit.hbase.util;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HbaseTool {
    private static final Pattern SQL = Pattern.compile(
            "(?is)^\\s*select\\s+(.+?)\\s+from\\s+(\\S+)\\s+where\\s+(.+?)(?:\\s+order\\s+by\\s+rowkey\\s+(asc|desc))?(?:\\s+limit\\s+(\\d+))?\\s*$");
    private static final Pattern TOKEN = Pattern.compile("\\s*(`[^`]*`|'[^']*'|!=|<>|>=|<=|[=<>()]|[^\\s=<>!()'`]+)");

    /**
     * Row keys here are ordered by String.compareTo, by UTF-16 code unit, while HBase orders row
     * keys by their unsigned bytes. For keys that are UTF-8 bytes the two orders agree on every
     * key made only of characters up to U+FFFF. They can differ once a key holds a character
     * beyond U+FFFF next to one in U+E000 to U+FFFF, and then a scan range can return other rows
     * than HBase would.
     */
    private final Map<String, ConcurrentSkipListMap<String, Map<String, String>>> tables = new ConcurrentHashMap<>();

    public HbaseTool(String zookeeper, String znode, int threads, Object config) {
        String seed = System.getProperty("hbase.stub.data");
        if (StrUtil.isNotBlank(seed)) {
            JSONObject json = JSONUtil.parseObj(FileUtil.readUtf8String(seed));
            json.forEach((table, rows) -> ((JSONObject) rows).forEach((rowKey, columns) -> {
                int i = table.indexOf('#');
                put(table.substring(0, i), table.substring(i + 1), rowKey, ((JSONObject) columns).toBean(Map.class));
            }));
        }
    }

    public boolean put(String table, String family, String rowKey, Map<String, String> columns) {
        tables.computeIfAbsent(table + "#" + family, k -> new ConcurrentSkipListMap<>())
                .computeIfAbsent(rowKey, k -> new ConcurrentHashMap<>()).putAll(columns);
        return true;
    }

    public boolean put(String table, String family, Map<String, Map<String, String>> rows) {
        rows.forEach((rowKey, columns) -> put(table, family, rowKey, columns));
        return true;
    }

    public List<Map<String, String>> select(String sql) {
        return select(sql, null);
    }

    public List<Map<String, String>> select(String sql, String keepIfMissing) {
        Matcher m = match(sql);
        String columns = m.group(1).trim();
        List<Map<String, String>> rows = scan(m, keepIfMissing);
        List<Map<String, String>> result = new ArrayList<>();
        for (Map<String, String> row : rows) {
            if ("*".equals(columns)) {
                result.add(row);
            } else {
                Map<String, String> picked = new LinkedHashMap<>();
                for (String column : columns.split(",")) {
                    String name = StrUtil.unWrap(column.trim(), '`');
                    if (row.containsKey(name)) {
                        picked.put(name, row.get(name));
                    }
                }
                picked.put("rowKey", row.get("rowKey"));
                result.add(picked);
            }
        }
        return result;
    }

    public long count(String sql) {
        return scan(match(sql), null).size();
    }

    private Matcher match(String sql) {
        Matcher m = SQL.matcher(sql);
        if (!m.matches()) {
            throw new IllegalArgumentException("hbase sql not understood: " + sql);
        }
        return m;
    }

    private List<Map<String, String>> scan(Matcher m, String keepIfMissing) {
        Where where = new Where(m.group(3), keepIfMissing);
        boolean desc = "desc".equalsIgnoreCase(m.group(4));
        int limit = m.group(5) == null ? Integer.MAX_VALUE : Integer.parseInt(m.group(5));
        NavigableMap<String, Map<String, String>> table = tables.getOrDefault(m.group(2), new ConcurrentSkipListMap<>());
        String start = where.start;
        String stop = where.stop;
        NavigableMap<String, Map<String, String>> range;
        if (StrUtil.isNotEmpty(start) && start.equals(stop)) {
            range = table.subMap(start, true, start, true);
        } else if (desc) {
            range = table.descendingMap();
            range = StrUtil.isEmpty(start) ? range : range.tailMap(start, true);
            range = StrUtil.isEmpty(stop) ? range : range.headMap(stop, false);
        } else {
            range = StrUtil.isEmpty(start) ? table : table.tailMap(start, true);
            range = StrUtil.isEmpty(stop) ? range : range.headMap(stop, false);
        }
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map.Entry<String, Map<String, String>> e : range.entrySet()) {
            if (rows.size() >= limit) {
                break;
            }
            if (where.test(e.getValue())) {
                Map<String, String> row = new LinkedHashMap<>(e.getValue());
                row.put("rowKey", e.getKey());
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * The where clause: row-key bounds taken out, the rest an and/or tree of comparisons.
     */
    private static class Where {
        String start;
        String stop;
        private final List<String> tokens = new ArrayList<>();
        private final Set<String> keepIfMissing = new HashSet<>();
        private int pos;
        private Map<String, String> row;

        Where(String text, String keep) {
            if (StrUtil.isNotBlank(keep)) {
                Arrays.stream(keep.split(",")).map(String::trim).forEach(keepIfMissing::add);
            }
            Matcher m = TOKEN.matcher(text);
            while (m.find()) {
                tokens.add(m.group(1));
            }
            test(null);
        }

        boolean test(Map<String, String> row) {
            this.row = row;
            pos = 0;
            return or();
        }

        private boolean or() {
            boolean value = and();
            while (pos < tokens.size() && "or".equalsIgnoreCase(tokens.get(pos))) {
                pos++;
                value = and() | value;
            }
            return value;
        }

        private boolean and() {
            boolean value = term();
            while (pos < tokens.size() && "and".equalsIgnoreCase(tokens.get(pos))) {
                pos++;
                value = term() & value;
            }
            return value;
        }

        private boolean term() {
            if ("(".equals(tokens.get(pos))) {
                pos++;
                boolean value = or();
                pos++;
                return value;
            }
            String column = StrUtil.unWrap(tokens.get(pos++), '`');
            String op = tokens.get(pos++);
            String literal = tokens.get(pos++);
            String value = literal.startsWith("'") ? literal.substring(1, literal.length() - 1) : literal;
            if ("startRowKey".equalsIgnoreCase(column) || "stopRowKey".equalsIgnoreCase(column)) {
                if (row == null) {
                    if ("startRowKey".equalsIgnoreCase(column)) {
                        start = value;
                    } else {
                        stop = value;
                    }
                }
                return true;
            }
            if (row == null) {
                return true;
            }
            String actual = row.get(column);
            if (actual == null) {
                return keepIfMissing.contains(column);
            }
            int c = NumberUtil.isNumber(actual) && NumberUtil.isNumber(value)
                    ? NumberUtil.toBigDecimal(actual).compareTo(NumberUtil.toBigDecimal(value))
                    : actual.compareTo(value);
            switch (op) {
                case "=":
                    return c == 0;
                case "!=":
                case "<>":
                    return c != 0;
                case ">":
                    return c > 0;
                case ">=":
                    return c >= 0;
                case "<":
                    return c < 0;
                default:
                    return c <= 0;
            }
        }
    }
}
