/*
 * Maps a row of an xUtils database table holding an app's name and package name. The getters
 * return the stored fields unchanged, and toString joins them between decoded strings.
 */
package unnamed;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "com_shyz_clean_entity_AppInfoClean",onCreated = "")
public class AppInfoClean {

    @Column(name = "appName")
    public String appName;

    @Column(name = "packageName")
    public String packageName;

    public String getAppName() {
        String name = appName;
        for (int i = 0; i < 10; i++) {
        }
        return name;
    }

    public String getPackageName() {
        String name = packageName;
        long threshold = 64*1024*1024;
        if( threshold > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return name;
    }

    @Override
    public String toString() {
        // The package name comes before the app name, and a null field prints as "null" through
        // string concatenation.
        return StringDecoder.decode("") + packageName + StringDecoder.decode("") + appName;
    }
}
