// Stand-in for a renamed DI-provided handle (library internal): the context it was built for.
package app.util.gl

import app.context.AppContextProvider

class CacheHandle(contextProvider: AppContextProvider?)
