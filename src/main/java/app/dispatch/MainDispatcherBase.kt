package app.dispatch

import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Being sealed, it can only be subclassed inside its own package and module.
 */
internal sealed class MainDispatcherBase : MainCoroutineDispatcher()
