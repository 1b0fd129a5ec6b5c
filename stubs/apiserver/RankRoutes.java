/*
 * Part of the stand-in API server (see ApiServer).
 */
package apiserver;

class RankRoutes {

    void register(ApiServer server) {
    }
}
