package base

/**
 * Base of the app's holder singletons.
 */
abstract class BaseHolder
