/*
 * Drives Main as a user does: typed text goes in through Main.scanner and what the program prints
 * is read back from System.out.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Checks Main's menus end to end by swapping in a Scanner over a fixed string of
 * whitespace-separated answers, running Main.main, and inspecting both the captured output and the
 * static lists it fills. Because AudienceRepository.audienceList, CinemaRepository.cinemaList and
 * Main.ticketList are static and shared across tests, each test starts by emptying them and
 * redirecting System.out into a fresh buffer. Each input string is a script of menu choices, field
 * values and continue answers read in order, so its tokens must match the prompts exactly.
 */
class MainTest {
    /**
     * Main menu 1, add 1, then id, first and last name per entry; E asks for another entry and H
     * stops.
     */
    private static final String TWO_AUDIENCE = "1 1 1 Ali Veli E 2 Ayse Kaya H ";
    /**
     * Main menu 2, add 1, then id, name and seat count per entry, so cinema 1 has 3 seats and
     * cinema 2 has 2.
     */
    private static final String TWO_CINEMAS = "2 1 1 Big 3 E 2 Small 2 H ";

    private final PrintStream originalOut = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeEach
    void clearLists() {
        // Without this, entries from an earlier test would remain in the static lists and shift
        // sizes and ids.
        AudienceRepository.audienceList.clear();
        CinemaRepository.cinemaList.clear();
        Main.ticketList.clear();
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
    }

    @AfterEach
    void restoreOut() {
        System.setOut(originalOut);
    }

    /**
     * Main reads the static Main.scanner, so assigning it first feeds the script; the returned
     * text is everything printed so far in this test.
     */
    private String type(String input) {
        Main.scanner = new Scanner(input);
        Main.main(new String[0]);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static int count(String text, String part) {
        // Limit -1 keeps trailing empty pieces, so a match at the very end still counts; part is
        // treated as a regex.
        return text.split(part, -1).length - 1;
    }

    @Test
    void addAudienceKeepsAddingOnEUntilH() {
        // The trailing 4 4 leaves the audience menu and then exits the main menu.
        String shown = type(TWO_AUDIENCE + "4 4");
        assertEquals(2, count(shown, "Audience added"));
        List<Audience> list = AudienceRepository.audienceList;
        assertEquals(2, list.size());
        assertEquals("Ali", list.get(0).name);
        assertEquals("Veli", list.get(0).lastName);
        assertEquals(2, list.get(1).id);
    }

    @Test
    void listAudienceShowsEntriesInInsertionOrder() {
        String shown = type(TWO_AUDIENCE + "3 4 4");
        assertTrue(shown.contains("List of audience\n"
                + "Id: 1\tFirstname: Ali\tLastname: Veli\n"
                + "Id: 2\tFirstname: Ayse\tLastname: Kaya\n"), shown);
    }

    @Test
    void deleteAudienceRemovesThatId() {
        String shown = type(TWO_AUDIENCE + "2 1 4 4");
        assertTrue(shown.contains("Deleted audience"), shown);
        assertEquals(1, AudienceRepository.audienceList.size());
        assertEquals(2, AudienceRepository.audienceList.get(0).id);
    }

    @Test
    void addCinemaKeepsAddingOnEUntilH() {
        String shown = type(TWO_CINEMAS + "4 4");
        assertEquals(2, count(shown, "Cinema added"));
        List<Cinema> list = CinemaRepository.cinemaList;
        assertEquals(2, list.size());
        assertEquals("Big", list.get(0).name);
        assertEquals(3, list.get(0).numberOfSeats);
        assertEquals(2, list.get(1).id);
    }

    @Test
    void listCinemaShowsEntriesInInsertionOrder() {
        String shown = type(TWO_CINEMAS + "3 4 4");
        assertTrue(shown.contains("List of cinema\n-----------\n"
                + "Id: 1\tName: Big\tNumber of Seats: 3\n"
                + "Id: 2\tName: Small\tNumber of Seats: 2\n"), shown);
    }

    @Test
    void deleteCinemaRemovesThatId() {
        String shown = type(TWO_CINEMAS + "2 1 4 4");
        assertTrue(shown.contains("Deleted cinema"), shown);
        assertEquals(1, CinemaRepository.cinemaList.size());
        assertEquals(2, CinemaRepository.cinemaList.get(0).id);
    }

    @Test
    void upperMenuReturnsToMainMenuAndExitEnds() {
        // Input runs out after Exit, so any further prompt would throw.
        String shown = type("1 4 2 4 7 4");
        assertEquals(4, count(shown, "Welcome to Cinema please select your operation:"));
        assertEquals(1, count(shown, "-----Audience-----"));
        assertEquals(1, count(shown, "-----Cinema-----"));
    }

    @Test
    void invalidChoicesAreReportedAndAskedAgain() {
        // Both x and lowercase e are rejected at the continue prompt, and 9 is rejected in each
        // submenu.
        String shown = type("1 1 1 Ali Veli x H 9 4 2 1 1 Big 3 e H 9 4 4");
        assertEquals(2, count(shown, "Invalid choice please select again"));
        assertEquals(2, count(shown, "Invalid choice\n"));
        assertEquals(1, AudienceRepository.audienceList.size());
        assertEquals(1, CinemaRepository.cinemaList.size());
    }

    @Test
    void unknownIdsAreNotDeleted() {
        // Id 5 is deleted from each empty list.
        String shown = type("1 2 5 4 2 2 5 4 4");
        assertTrue(shown.contains("Audience not found"), shown);
        assertTrue(shown.contains("Cinema not found"), shown);
    }

    @Test
    void nullIsNotAdded() {
        // Called directly without main, so only the captured output and the lists are checked.
        new AudienceRepository().add(null);
        new CinemaRepository().add(null);
        String shown = out.toString(StandardCharsets.UTF_8);
        assertTrue(shown.contains("Could not added audience"), shown);
        assertTrue(shown.contains("Could not added cinema"), shown);
        assertTrue(AudienceRepository.audienceList.isEmpty());
        assertTrue(CinemaRepository.cinemaList.isEmpty());
    }

    @Test
    void ticketSeatsAreCountedPerCinema() {
        // After 4 returns to the main menu, 3 starts ticket sales for cinemas 1, 1, 2, 2, 2:
        // cinema 1 sells 2 of its 3 seats, cinema 2 sells both of its seats, and the fifth request
        // finds it full and ends the run.
        String shown = type(TWO_CINEMAS + "4 3 1 1 2 2 2");
        assertEquals(4, count(shown, "İzleyici eklendi"));
        assertEquals(1, count(shown, "Hata: Koltuklar dolu, izleyici eklenemedi."));
        assertTrue(shown.endsWith("İzleyici eklendi\nSelect the movie you want to buy tickets for:\n"
                + "Hata: Koltuklar dolu, izleyici eklenemedi.\n"), shown);
        assertEquals(2, Main.ticketList.stream().filter(t -> t.cinemaId == 2).count());
    }

    @Test
    void unknownCinemaIdAsksForAnotherId() {
        // Cinema 1 is created with 0 seats; id 7 is unknown and the prompt repeats, then id 1 is
        // rejected as full.
        String shown = type("2 1 1 Big 0 H 4 3 7 1");
        assertTrue(shown.contains("Hata: Belirtilen sinema bulunamadı, izleyici eklenemedi.\n"
                + "Select the movie you want to buy tickets for:\n"
                + "Hata: Koltuklar dolu, izleyici eklenemedi."), shown);
    }
}
