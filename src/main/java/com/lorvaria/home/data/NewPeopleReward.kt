package com.lorvaria.home.data

/** The app server's answer to a new-user red packet: the reward it grants. */
class NewPeopleReward {
    var rewardCoid: Double = 0.0
}
