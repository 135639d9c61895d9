/*
 * Runs a console menu loop that reads integer choices from one shared Scanner and drives the two
 * repositories. The audience and cinema submenus add, delete and list entries. A ticket option
 * sells seats against a chosen cinema. Because both repositories keep their lists in static
 * fields, the cinemas added in the submenu are the ones the ticket option searches. Sold tickets
 * collect in ticketList, which all cinemas share. Submenus return to the main menu, while the
 * ticket option and Exit both end the program.
 */
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class Main {
    /**
     * One Scanner over System.in serves every prompt, so tokens left unread by one prompt are
     * consumed by the next.
     */
    static Scanner scanner = new Scanner(System.in);
    static AudienceRepository audienceRepository = new AudienceRepository();

    static CinemaRepository cinemaRepository = new CinemaRepository();
    /**
     * Holds one entry per sold ticket for all cinemas together; each carries its cinema's id, and
     * the ticket option counts those of the chosen cinema against that cinema's seat count.
     */
    static List<Audience> ticketList = new ArrayList<>();

    static Cinema cinema = new Cinema();
    /**
     * Nothing reads this object: the add-audience loop and the ticket option each declare their
     * own local variable that shadows it.
     */
    static Audience audience = new Audience();
    public static void main(String[] args) {
        boolean programStatus = true;
        while (programStatus){
            System.out.println("Welcome to Cinema please select your operation:");
            System.out.println("Audience (1)");
            System.out.println("Cinema (2)");
            System.out.println("Buy Ticket (3)");
            System.out.println("Exit program (4)");
            // A non-integer token makes nextInt throw InputMismatchException, which nothing here
            // catches.
            int select = scanner.nextInt();
            switch (select){
                case 1:
                   boolean audienceExitStatus = true;
                   while (audienceExitStatus){
                       System.out.println("-----Audience-----");
                       System.out.println("Add audience (1)");
                       System.out.println("Delete audience (2)");
                       System.out.println("List audience (3)");
                       System.out.println("Go to Upper Menu (4)");
                       int audienceProcessSelected = scanner.nextInt();
                       switch (audienceProcessSelected){
                           case 1:
                               boolean audienceStatus = true;
                               // Repeats the add prompts until the user answers H.
                               while (audienceStatus){
                                   // A fresh object each round keeps each repository entry
                                   // distinct.
                                   Audience audience = new Audience();
                                   System.out.println("Add Audience");
                                   System.out.print("id: ");
                                   // Ids are not checked for duplicates; a later delete removes
                                   // only the first entry with that id.
                                   audience.id = scanner.nextInt();
                                   System.out.print("Firstname: ");
                                   // next() reads one whitespace-separated token, so a name
                                   // containing a space spills into the following prompt.
                                   audience.name = scanner.next();
                                   System.out.print("Lastname: ");
                                   audience.lastName = scanner.next();
                                   audienceRepository.add(audience);
                                   while (true){
                                       System.out.println("Keep adding Yes(E) No(H)");
                                       // Only the first character is compared, case-sensitively,
                                       // so "EX" counts as E but "e" is rejected.
                                       char keep = scanner.next().charAt(0);
                                       if (keep == 'E'){
                                           break;
                                       }else if (keep == 'H'){
                                           audienceStatus = false;
                                           break;
                                       }else {
                                           System.out.println("Invalid choice please select again");
                                       }
                                   }

                               }
                               break;
                           case 2:
                               System.out.println("Delete audience");
                               System.out.print("Enter id: ");
                               int deleteAudienceId = scanner.nextInt();
                               audienceRepository.delete(deleteAudienceId);
                               break;
                           case 3:
                               System.out.println("List of audience");
                               // Iterates the repository's live list, in insertion order.
                               for (Audience audience: audienceRepository.list()){
                                   System.out.println("Id: "+ audience.id + "\tFirstname: " + audience.name + "\tLastname: " +audience.lastName);
                               }
                               break;
                           case  4:
                               audienceExitStatus = false;
                               break;
                           default:
                               System.out.println("Invalid choice");
                       }
                   }
                    // Returns to the main menu; falling through to the break after the switch
                    // would end the program instead.
                    continue;
                case 2:
                    boolean cinemaExitStatus = true;
                    while (cinemaExitStatus){
                        System.out.println("-----Cinema-----");
                        System.out.println("Add cinema (1)");
                        System.out.println("Delete cinema (2)");
                        System.out.println("List cinema (3)");
                        System.out.println("Go to Upper Menu (4)");
                        System.out.print("Select: ");
                        int cinemaProcessSelected = scanner.nextInt();
                        switch (cinemaProcessSelected){
                            case 1:
                                boolean cinemaStatus = true;
                                // Repeats the add prompts until the user answers H.
                                while (cinemaStatus){
                                    Cinema cinema = new Cinema();
                                    System.out.println("Add Cinema");
                                    System.out.print("Id: ");
                                    cinema.id = scanner.nextInt();
                                    System.out.print("Name: ");
                                    cinema.name = scanner.next();
                                    System.out.println("Number of Seats:");
                                    // No range check, so zero or a negative count makes every
                                    // later sale for this cinema fail.
                                    cinema.numberOfSeats = scanner.nextInt();
                                    cinemaRepository.add(cinema);
                                    while (true){
                                        System.out.println("Keep adding Yes(E) No(H)");
                                        // Only the first character is compared, case-sensitively.
                                        char keep = scanner.next().charAt(0);
                                        if (keep == 'E'){
                                            break;
                                        }else if (keep == 'H'){
                                            cinemaStatus = false;
                                            break;
                                        }else {
                                            System.out.println("Invalid choice please select again");
                                        }
                                    }
                                }
                                break;
                            case 2:
                                System.out.println("Delete Cinema");
                                System.out.print("Enter Id: ");
                                int deleteCinemaId = scanner.nextInt();
                                cinemaRepository.delete(deleteCinemaId);
                                break;
                            case 3:
                                System.out.println("List of cinema");
                                System.out.println("-----------");
                                for (Cinema cinema : cinemaRepository.list()){
                                    System.out.println("Id: "+cinema.id + "\tName: "+cinema.name + "\tNumber of Seats: " + cinema.numberOfSeats);
                                }
                                break;
                            case  4:
                                cinemaExitStatus = false;
                                break;
                            default:
                                System.out.println("Invalid choice");
                        }
                    }
                    // Skips the break after the switch so the main menu is shown again.
                    continue;
                case 3:
                    boolean ticketExit = true;
                    // Keeps selling until a sale fails; there is no other way out of this loop.
                    while (ticketExit) {
                        System.out.println("Select the movie you want to buy tickets for:");
                        int selectMovie =scanner.nextInt();
                        Cinema cinema = null;

                        // Linear search over the live cinema list; the first entry with a matching
                        // id wins.
                        for (Cinema c : cinemaRepository.list()) {
                            if (c.id == selectMovie) {
                                cinema = c;
                                break;
                            }
                        }
                        // Cinema bulunamadıysa veya boş koltuk yoksa işlem yapma
                        if (cinema == null) {
                            System.out.println("Hata: Belirtilen sinema bulunamadı, izleyici eklenemedi.");
                            // Asks again for an id; an unknown id never leaves this loop.
                            continue;
                        }
                        // Only the tickets sold for the chosen cinema occupy its seats.
                        int occupiedSeats = (int) ticketList.stream().filter(t -> t.cinemaId == selectMovie).count();

                        if (cinema.numberOfSeats > occupiedSeats) {
                            // Each ticket is its own entry, tied to the chosen cinema.
                            Audience audience = new Audience();
                            audience.cinemaId = selectMovie;
                            ticketList.add(audience);
                            System.out.println("İzleyici eklendi");
                        } else {
                            System.out.println("Hata: Koltuklar dolu, izleyici eklenemedi.");
                            // Clearing the flag and breaking both end the loop; either alone would
                            // do.
                            ticketExit =false;
                            break;
                        }
                    }
                    // Leaves the switch, and the break after it then ends the program.
                    break;
                case 4:
                    break;
                default:
                    // Any other number just shows the main menu again.
                    continue;
            }
            // Only cases 3 and 4 reach here, since the others continue; it leaves the main loop
            // and ends the program.
            break;
        }
    }
}
