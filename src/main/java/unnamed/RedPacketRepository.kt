package unnamed

import com.lorvaria.home.data.NewPeopleReward
import com.obraren.tool.base.live.Live
import com.obraren.tool.network.response.IResponse

/**
 * The new-user red packet on the app's server: [report] sends a record of the packet, and the reward the server
 * answers goes to [getRewardLive]. With no server answering, the live value stays unset.
 */
class RedPacketRepository {
    private val rewardLive = Live<NewPeopleReward>()

    fun getRewardLive(): Live<NewPeopleReward> = rewardLive

    fun report(type: Int, data: String, rewardType: Int) {
        HttpCallFactory.newCall(AppJsonBuilder.forPath(StringResolver.resolve("")))
            .addParam(StringResolver.resolve(""), type.toString())
            .addParam(StringResolver.resolve(""), data)
            .addParam(StringResolver.resolve(""), rewardType.toString())
            .execute(object : IResponse<NewPeopleReward> {
                override fun onSuccess(result: NewPeopleReward?) {
                    if (result != null) rewardLive.value = result
                }

                override fun onFailure(code: String?, message: String?) {
                }
            })
    }
}
