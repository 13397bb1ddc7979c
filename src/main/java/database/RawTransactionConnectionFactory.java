package database;

/** Opens connections to the attendance database that holds RAW_TRANSACTIONS. */
public class RawTransactionConnectionFactory extends ConnectionFactory {
    public RawTransactionConnectionFactory() {
        super("rawtransactions");
    }
}
