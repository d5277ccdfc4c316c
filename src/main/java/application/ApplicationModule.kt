package application

/**
 * The application-level provides-module (app instance, IO dispatcher): its provide methods are
 * inlined in AppComponent's switch provider, which only checks the module instance is there.
 */
class ApplicationModule
