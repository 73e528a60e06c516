// Stand-in for the SDK's chat server: the host's mock login (MajlisKit.mockHostLogin), served over
// plain HTTP before any long link exists. It registers a user by the host's app uid, or finds them,
// and gives a fresh token and this server's addresses.
package chatserver

import com.common.support.majlis.core.protobuf.HttpApiWebProto.AudioConfig
import com.common.support.majlis.core.protobuf.HttpApiWebProto.MockUserRegisterOrLoginReq
import com.common.support.majlis.core.protobuf.HttpApiWebProto.MockUserRegisterOrLoginResp
import com.common.support.majlis.core.protobuf.HttpApiWebProto.Route

object LoginHandlers : HandlerArea {
    const val MOCK_LOGIN = "/mock/api.Room/MockUserRegisterOrLogin"

    /** Language codes of the SDK's languages (English, Arabic); the first is the default. */
    private val LANGUAGES = listOf("en", "ar")

    /** The voice app id handed out: the voice SDKs are stand-ins that need only a non-empty one. */
    private const val AUDIO_APP_ID = "loopback"

    override fun register(server: ChatServer) {
        server.onPath(MOCK_LOGIN) { _, request ->
            val req = MockUserRegisterOrLoginReq.parseFrom(request)
            val user = server.store.userOfAppUid(req.appUid)
            Reply.http(
                MockUserRegisterOrLoginResp.newBuilder()
                    .setUserInfo(user)
                    .setTimeStamp(System.currentTimeMillis())
                    .setToken(server.store.newToken(user.id))
                    .setRoute(
                        Route.newBuilder()
                            .setHttpBaseUrl(server.httpBaseUrl)
                            .setRoomSocketBaseUrl(server.roomSocketBaseUrl)
                            .setImSocketBaseUrl(server.imSocketBaseUrl)
                    )
                    .addAllSupportLang(LANGUAGES)
                    .setDefaultLang(LANGUAGES[0])
                    .addAudioConfig(AudioConfig.newBuilder().setAppId(AUDIO_APP_ID))
                    .setMajlisEnvValue(req.env)
                    .build()
            )
        }
    }
}
