package fontscale

/** Holds the installed font-scale engine; with none installed, sizes are used unscaled. */
object FontScaleRuntime {
    @Volatile
    private var engine: FontScaleEngine? = null

    @JvmStatic
    fun getEngine(): FontScaleEngine? = engine
}
