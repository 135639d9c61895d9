/*
 * Storage operations that AudienceRepository and CinemaRepository share for their entries.
 */
import java.util.List;

public interface IRepository<T> {
    void add(T entity);

    void delete(int id);

    List<T> list();
}
