package gl

/** Marks an int that holds a GL object handle. */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class GlHandle

/** Marks an int that holds a GL shader type (GL_VERTEX_SHADER or GL_FRAGMENT_SHADER). */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class GlShaderType
