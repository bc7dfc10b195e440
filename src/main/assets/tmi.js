function newLevel() {
    clientMessage("Too Many Items loaded");
}
