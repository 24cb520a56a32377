/*
 * Immutable value that holds the contact's id, its name and one number, all set once in the
 * constructor.
 */
package unnamed;

/**
 * A phone contact with one of its numbers, as listed on the choose-contact screen.
 */
public final class Contact {
    public final long id;
    public final String name;
    public final String number;

    public Contact(long id, String name, String number) {
        this.id = id;
        this.name = name;
        this.number = number;
    }
}
