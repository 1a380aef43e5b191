/*
 * STAND-IN date picker (see calendar.js): Calendar.setup({inputField, ifFormat, button, ...}) makes
 * the button (an element ID) open the picker for the input field (an ID) in ifFormat. The pages
 * also pass showsTime true, timeFormat "24", singleClick true and align "Tl": the picker always
 * works that way and opens below the field.
 */
Calendar.setup = function(params)
{
	var input = document.getElementById(params.inputField);
	document.getElementById(params.button).onclick = function()
	{
		if(Calendar.current)
		{
			Calendar.current.close();
		}
		Calendar.current = new Calendar(input, params.ifFormat);
		return false;
	};
};
