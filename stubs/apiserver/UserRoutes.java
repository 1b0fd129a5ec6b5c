/*
 * Part of the stand-in API server (see ApiServer).
 */
package apiserver;

class UserRoutes {

    void register(ApiServer server) {
    }
}
