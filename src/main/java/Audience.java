/**
 * Audience entry adding a last name and cinema id to Property.
 */
public class Audience extends Property{
    public String lastName;
    public int cinemaId;
}
