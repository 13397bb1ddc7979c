package common;

/** One row of a machine's daily performance table. */
public class PerfRow {
    final String[] columns;

    public PerfRow(String orderNo, String size, String volt, String description, String stage,
                   String conductorSize, String length, String rate) {
        columns = new String[]{orderNo, size, volt, description, stage, conductorSize, length, rate};
    }
}
