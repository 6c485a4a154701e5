package H3

import com.google.firebase.encoders.proto.ProtobufEncoder
import java.io.OutputStream

// Stand-in for a library internal (its obfuscated name is kept): the shared encoder that writes an
// event's bytes to a stream.
class x_2(private val encoder: ProtobufEncoder) {
    fun i(value: Any, out: OutputStream) = encoder.encode(value, out)

    companion object {
        @JvmField
        val a = x_2(ProtobufEncoder.builder().build())
    }
}
