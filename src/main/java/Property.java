/**
 * Shared base giving the id that repositories match on, and a name.
 */
public class Property {
    public int id;
    public String name;
}
