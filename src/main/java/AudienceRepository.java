/*
 * Keeps every Audience in one static list, so all AudienceRepository instances share the same
 * entries. add, delete and list all work on that list and report results on standard output
 * instead of returning them.
 */
import java.util.ArrayList;
import java.util.List;

public class AudienceRepository implements IRepository<Audience>{
    static List<Audience> audienceList = new ArrayList<>();

    @Override
    public void add(Audience entity) {
        if (entity!=null){
            audienceList.add(entity);
            System.out.println("Audience added");
        }else {
            System.out.println("Could not added audience");
        }
    }

    @Override
    public void delete(int id) {
        boolean status = false;
        for (Audience audience: audienceList){
            // Removing inside the for-each is followed at once by break, so the iterator never
            // advances again and no ConcurrentModificationException occurs; only the first entry
            // with a matching id is removed.
            if (audience.id == id){
                audienceList.remove(audience);
                status =true;
                break;
            }
        }
        System.out.println(status ? "Deleted audience":"Audience not found");
    }

    @Override
    public List<Audience> list() {
        // Returns the live list itself, so callers see later adds and deletes.
        return audienceList;
    }
}
