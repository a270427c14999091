/*
 * Maps the current network type, as reported by the utilcode NetworkUtils, to a display string
 * taken from StringResolver. Each case resolves its own argument and returns the result at once.
 * Types without a case fall through to the default branch. The context parameter is not used by
 * the lookup.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkTypeNameProvider {

    /**
     * Every path through the switch, default included, returns, so the method never reaches its
     * end without a value.
     */
    public static String getNetworkTypeName(Context context){
        // Queried on each call, so the name reflects the connection at that moment; nothing is
        // cached.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        switch (networkType) {
            case NETWORK_WIFI: {
                // Each branch passes its own argument to StringResolver.resolve. A network type
                // given no case of its own gets the default branch's string.
                String name = StringResolver.resolve("");
                for (int i = 0; i < 10; i++) {}
                return name;
            }
            case NETWORK_4G: {
                String name = StringResolver.resolve("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return name;
            }
            case NETWORK_3G: {
                String name = StringResolver.resolve("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return name;
            }
            case NETWORK_2G: {
                String name = StringResolver.resolve("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return name;
            }
            case NETWORK_UNKNOWN: {
                String name = StringResolver.resolve("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return name;
            }
            case NETWORK_NO: {
                String name = StringResolver.resolve("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return name;
            }
            case NETWORK_ETHERNET: {
                String name = StringResolver.resolve("");
                for (int i = 0; i < 10; i++) {}
                return name;
            }
            // Covers any enum constant that has no case above.
            default: {
                String name = StringResolver.resolve("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return name;
            }
        }
    }

}
