/* Stand-in for libmsc.so, which the game loads before the engine: it has nothing to call. */
