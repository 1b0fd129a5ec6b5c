/*
 * Part of the stand-in API server (see ApiServer).
 */
package apiserver;

class LuckyPkgRoutes {

    void register(ApiServer server) {
    }
}
