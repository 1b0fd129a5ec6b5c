/*
 * Part of the stand-in API server (see ApiServer).
 */
package apiserver;

class ReportRoutes {

    void register(ApiServer server) {
    }
}
