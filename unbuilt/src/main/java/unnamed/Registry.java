package unnamed;

public interface Registry {

    HttpCall get(String url);

    HttpCall findOrCreate(String urlString);
}
