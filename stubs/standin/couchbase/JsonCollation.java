// Stands in for the JSON / JSON_ASCII / JSON_RAW and REVID SQLite collations that couchbase-lite-android 1.1.0
// registers through its Android-only JNI libraries (TDCollateJSON, RevCollator).
package standin.couchbase;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.sqlite.Collation;

import java.math.BigDecimal;
import java.text.Collator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * JSON: CouchDB view collation of JSON texts: null &lt; false &lt; true &lt; numbers &lt; strings &lt; arrays &lt; objects;
 * strings by Unicode collation, arrays element by element, objects key/value pair by pair, shorter first.
 * JSON_ASCII and JSON_RAW: the same with strings compared by code unit. REVID: generation number, then suffix.
 */
public class JsonCollation extends Collation {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final Collator UNICODE = Collator.getInstance(Locale.ROOT);

    public static final JsonCollation JSON = new JsonCollation(true);
    public static final JsonCollation JSON_ASCII = new JsonCollation(false);
    public static final Collation REVID = new Collation() {
        @Override
        protected int xCompare(String a, String b) {
            return compareRevIds(a, b);
        }
    };

    private final boolean unicode;

    private JsonCollation(boolean unicode) {
        this.unicode = unicode;
    }

    @Override
    protected int xCompare(String a, String b) {
        try {
            return compareValues(MAPPER.readValue(a, Object.class), MAPPER.readValue(b, Object.class));
        } catch (Exception e) {
            return a.compareTo(b);
        }
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return (Boolean) v ? 2 : 1;
        if (v instanceof Number) return 3;
        if (v instanceof String) return 4;
        if (v instanceof List) return 5;
        return 6;
    }

    int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        switch (ra) {
            case 3:
                return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString()));
            case 4:
                return compareStrings((String) a, (String) b);
            case 5:
                return compareIterators(((List<?>) a).iterator(), ((List<?>) b).iterator(), false);
            case 6:
                return compareIterators(((Map<?, ?>) a).entrySet().iterator(), ((Map<?, ?>) b).entrySet().iterator(), true);
            default:
                return 0;
        }
    }

    private int compareIterators(Iterator<?> ia, Iterator<?> ib, boolean entries) {
        while (ia.hasNext() && ib.hasNext()) {
            Object a = ia.next(), b = ib.next();
            int c;
            if (entries) {
                Map.Entry<?, ?> ea = (Map.Entry<?, ?>) a, eb = (Map.Entry<?, ?>) b;
                c = compareStrings(ea.getKey().toString(), eb.getKey().toString());
                if (c == 0) c = compareValues(ea.getValue(), eb.getValue());
            } else {
                c = compareValues(a, b);
            }
            if (c != 0) return c;
        }
        return Boolean.compare(ia.hasNext(), ib.hasNext());
    }

    private int compareStrings(String a, String b) {
        if (!unicode) return a.compareTo(b);
        int c = UNICODE.compare(a, b);
        return c != 0 ? c : a.compareTo(b);
    }

    /** "12-abc": generation 12, suffix "abc"; ids without a numeric generation compare as plain text. */
    public static int compareRevIds(String a, String b) {
        int da = a.indexOf('-'), db = b.indexOf('-');
        try {
            long ga = Long.parseLong(a.substring(0, da)), gb = Long.parseLong(b.substring(0, db));
            if (ga != gb) return Long.compare(ga, gb);
            return a.substring(da + 1).compareTo(b.substring(db + 1));
        } catch (RuntimeException e) {
            return a.compareTo(b);
        }
    }
}
