/**
 * Cinema entry whose seat count limits ticket sales in Main.
 */
public class Cinema extends Property{
    public int numberOfSeats;
}
