package database;

/** Opens connections to the attendance database that holds ViewAtt. */
public class ViewAttConnectionFactory extends ConnectionFactory {
    public ViewAttConnectionFactory() {
        super("viewatt");
    }
}
