/*
 * Lists the kinds of data a value can hold, each with a display label that toString returns.
 */
package pridalix;

/**
 * Enum of the possible data types.
 */
enum DataType {

    NUMERIC("Numeric"),
    FINANCIAL("Financial"),
    DATE("Date"),
    SINGLE_STRING("Single string"),
    MULTIPLE_STRING("Multiple string");
    private String label;

    private DataType(String label) {
        this.label = label;
    }

    public String toString() {
        return label;
    }
}
