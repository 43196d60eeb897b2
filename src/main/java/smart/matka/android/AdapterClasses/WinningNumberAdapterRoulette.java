/*
 * Fills two row texts, winning number and date; HistoryRowAdapter hides the third and fourth.
 */
package smart.matka.android.AdapterClasses;

import android.content.Context;

import java.util.List;

import smart.matka.android.Models.WinningNumberModelRoulette;

/**
 * Roulette winning numbers: number and date per row.
 */
public class WinningNumberAdapterRoulette extends HistoryRowAdapter<WinningNumberModelRoulette> {

    /**
     * Takes the list before the context, the reverse of the base order.
     */
    public WinningNumberAdapterRoulette(List<WinningNumberModelRoulette> list, Context context) {
        super(context, list);
    }

    @Override
    public String[] texts(WinningNumberModelRoulette item) {
        return new String[]{item.getWinningNumber(), item.getDate()};
    }
}
