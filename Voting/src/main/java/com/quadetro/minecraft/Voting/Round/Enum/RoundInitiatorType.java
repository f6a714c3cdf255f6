package com.quadetro.minecraft.Voting.Round.Enum;

/**
 * Contains all round initiator types.
 */
public enum RoundInitiatorType {

    PLAYER,
    CONSOLE

}
