package L0

// Stand-ins for library internals (their obfuscated names are kept): y_2 hands a source to one of
// the target's five receivers.
interface y_2 {
    fun c(target: x_2, source: w_2)
}

interface x_2 {
    fun a(source: w_2)
    fun b(source: w_2)
    fun c(source: w_2)
    fun e(source: w_2)
    fun g(source: w_2)
}

open class w_2
