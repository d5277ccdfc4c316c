package app.exception

/**
 * A chat could not be saved because its name is taken or not allowed (the name blacklist).
 */
class DuplicateException : Exception("The chat name is not allowed")
