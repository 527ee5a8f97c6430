package mainusecases;

import java.util.Collections;
import java.util.List;

/** The players the dashboard lists: the last list handed to it. */
public final class PlayersUseCase extends MainUseCase {
    public volatile List players = Collections.emptyList();
}
