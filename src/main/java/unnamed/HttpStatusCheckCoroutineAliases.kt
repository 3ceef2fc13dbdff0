package unnamed

val HttpResponse.statusCode: Int get() = code()
