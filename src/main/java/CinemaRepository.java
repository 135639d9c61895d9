/*
 * Keeps every Cinema in one static list that all CinemaRepository instances share. add, delete and
 * list operate on it, and each reports its outcome on standard output rather than returning it.
 */
import java.util.ArrayList;
import java.util.List;

public class CinemaRepository implements IRepository<Cinema>{
    static List<Cinema> cinemaList = new ArrayList<>();

    @Override
    public void add(Cinema entity) {
        if (entity!=null){
            cinemaList.add(entity);
            System.out.println("Cinema added");
        }else {
            System.out.println("Could not added cinema");
        }
    }

    @Override
    public void delete(int id) {
        boolean status = false;
        for (Cinema cinema: cinemaList){
            // The break right after remove stops iteration before the iterator checks for
            // modification; with duplicate ids only the first match goes.
            if (cinema.id == id){
                cinemaList.remove(cinema);
                status =true;
                break;
            }
        }
        System.out.println(status ? "Deleted cinema":"Cinema not found");
    }

    @Override
    public List<Cinema> list() {
        return cinemaList;
    }
}
