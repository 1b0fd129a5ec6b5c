/*
 * Part of the stand-in API server (see ApiServer).
 */
package apiserver;

class MatchLibRoutes {

    void register(ApiServer server) {
    }
}
