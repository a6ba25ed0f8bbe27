package app.archive;

/**
 * Interface exposing a name.
 */
public interface Named {

    /**
     * Method to retrieve the name.
     *
     * @return Name.
     */
    String getName();
}
