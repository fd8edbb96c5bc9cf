/*
 * Copies the three entries out of the map at construction into fields that the getters return. The
 * map itself is kept, so parseResult can read it again later.
 */
package pay;

import java.util.Map;

/**
 * The result map that Alipay's SDK hands back (keys resultStatus, result, memo); resultStatus
 * "9000" means paid.
 */
public class PayResult {
    private final Map<String, String> rawResult;
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
        parseResult();
    }

    /** Reads the three fields from the map again; a null map leaves them null. */
    public void parseResult() {
        if (rawResult == null) {
            return;
        }
        // Absent keys leave the matching field null.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // For a map holding only resultStatus 9000 this prints
        // resultStatus={9000};memo={null};result={null}.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
