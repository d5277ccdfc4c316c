package di

/**
 * The app's provides-module: its provide methods are inlined in AppComponent's switch provider,
 * which only checks the module instance is there.
 */
class AppModule
