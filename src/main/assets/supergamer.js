function newLevel() {
    clientMessage("Super Gamer loaded");
}
